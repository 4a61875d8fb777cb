package unnamed;

public abstract class KeyHolder extends BaseKey {
   public final KeyParameters parameters;

   public KeyHolder(boolean isPrivate, KeyParameters parameters) {
      super(isPrivate);
      this.parameters = parameters;
   }

   @Override
   public boolean equals(Object other) {
      // Null and objects that are not KeyHolder compare unequal; a private and a public key differ,
      // as their hash codes do.
      if (!(other instanceof KeyHolder)) {
         return false;
      } else {
         KeyHolder holder = (KeyHolder)other;
         return this.isPrivate == holder.isPrivate && this.parameters.equals(holder.parameters);
      }
   }

   @Override
   public int hashCode() {
      boolean isPrivate = super.isPrivate;
      byte flag = 1;
      if (isPrivate) {
         flag = 0;
      }

      // For keys that are not private, the lowest bit of the parameters hash is flipped.
      return this.parameters.hashCode() ^ flag;
   }
}
