/*
 * Holds precomputed curve points in one flat long array, 18 words per entry: 9 for x, then 9 for
 * y. lookup reads every entry whatever the index and keeps only the wanted one through a mask.
 * lookupVar jumps straight to the entry. Both wrap the words in a ProjectivePoint, on BinaryCurveA
 * when kind is 0 and on BinaryCurveB otherwise. getSize returns count for either kind.
 */
package unnamed;

public final class FieldPointTable extends FloatProperty {
  public final int kind;

  public final Curve curve;

  public final int count;

  public final long[] table;

  public FieldPointTable(Curve curve, int count, long[] table, int kind) {
    super(13);
    this.kind = kind;
    this.curve = curve;
    this.count = count;
    this.table = table;
  }

  @Override
  public final int getSize() {
    switch(this.kind) {
      case 0: {
        return this.count;
      }
      default: {
        return this.count;
      }
    }
  }

  @Override
  public final Point lookup(int index) {
    Curve curve = this.curve;
    long[] table = this.table;
    int count = this.count;
    switch (this.kind) {
      case 0: {
        long[] x = new long[9];
        long[] y = new long[9];
        int offset = 0;
        for (int entry = 0; entry < count; entry++) {
          // all bits set only for the wanted entry, so every entry is read
          long mask = (entry ^ index) - 1 >> 31;
          for (int word = 0; word < 9; word++) {
            // XOR into zeroed words keeps only the masked entry. With index 2, entry 2 gives
            // (0-1)>>31 = -1 and its words are copied, while entry 3 gives (1-1)>>31 = 0 and adds
            // nothing. An index at or above count matches no entry, so x and y stay all zero.
            x[word] ^= table[offset + word] & mask;
            y[word] ^= table[offset + 9 + word] & mask;
          }
          // Entry i starts at word 18*i, with x in words 0 to 8 and y in words 9 to 17 of the
          // entry.
          offset += 18;
        }

        return new ProjectivePoint(
            (BinaryCurveA) curve,
            new FieldElement(x),
            new FieldElement(y),
            BinaryCurveA.DEFAULT_ZS,
            17);
      }
      default: {
        long[] x = new long[9];
        long[] y = new long[9];
        int offset = 0;
        for (int entry = 0; entry < count; entry++) {
          // all bits set only for the wanted entry, so every entry is read
          long mask = (entry ^ index) - 1 >> 31;
          for (int word = 0; word < 9; word++) {
            x[word] ^= table[offset + word] & mask;
            y[word] ^= table[offset + 9 + word] & mask;
          }
          offset += 18;
        }

        return new ProjectivePoint(
            (BinaryCurveB) curve,
            new FieldElement(x),
            new FieldElement(y),
            BinaryCurveB.DEFAULT_ZS,
            18);
      }
    }
  }

  @Override
  public final Point lookupVar(int index) {
    Curve curve = this.curve;
    long[] table = this.table;
    switch (this.kind) {
      case 0: {
        long[] x = new long[9];
        long[] y = new long[9];
        // There is no scan and no range check. The index must be below count, and an offset past
        // the array's end throws ArrayIndexOutOfBoundsException.
        int offset = index * 18;

        for (int word = 0; word < 9; word++) {
          x[word] = table[offset + word];
          y[word] = table[offset + 9 + word];
        }

        return new ProjectivePoint(
            (BinaryCurveA) curve,
            new FieldElement(x),
            new FieldElement(y),
            BinaryCurveA.DEFAULT_ZS,
            17);
      }
      default: {
        long[] x = new long[9];
        long[] y = new long[9];
        int offset = index * 18;

        for (int word = 0; word < 9; word++) {
          x[word] = table[offset + word];
          y[word] = table[offset + 9 + word];
        }

        return new ProjectivePoint(
            (BinaryCurveB) curve,
            new FieldElement(x),
            new FieldElement(y),
            BinaryCurveB.DEFAULT_ZS,
            18);
      }
    }
  }
}
