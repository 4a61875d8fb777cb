/*
 * Maps a hash code and a signature code to a signature scheme. A non-zero signature code is first
 * matched, together with the hash code, against the supported list in list order. If nothing
 * matches, the hash code must name a HashAlgorithm entry or an UnknownSchemeException is thrown. A
 * matching signature code then yields a new scheme with a null third argument, and an unmatched
 * one yields null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class SignatureSchemes {
   public static final List SUPPORTED_SCHEMES = Lists.listOf(new SignatureScheme[]{new SignatureScheme(HashAlgorithm.SHA384, SigAlgorithm.ECDSA, AlgorithmOid.ECDSA_SHA384), new SignatureScheme(HashAlgorithm.SHA256, SigAlgorithm.ECDSA, AlgorithmOid.ECDSA_SHA256), new SignatureScheme(HashAlgorithm.SHA512, SigAlgorithm.RSA, AlgorithmOid.RSA_SHA512), new SignatureScheme(HashAlgorithm.SHA384, SigAlgorithm.RSA, AlgorithmOid.RSA_SHA384), new SignatureScheme(HashAlgorithm.SHA256, SigAlgorithm.RSA, AlgorithmOid.RSA_SHA256), new SignatureScheme(HashAlgorithm.SHA1, SigAlgorithm.RSA, AlgorithmOid.RSA_SHA1)});

   public static final SignatureScheme lookupScheme(byte hashAlgorithm, byte signatureAlgorithm) throws UnknownSchemeException {
      // Signature code 0 is refused before any lookup.
      if (signatureAlgorithm != 0) {
         Iterator schemes = SUPPORTED_SCHEMES.iterator();
         SignatureScheme scheme = null;
         while (schemes.hasNext()) {
            SignatureScheme candidate = (SignatureScheme) schemes.next();
            if (candidate.hash.code == hashAlgorithm && candidate.sign.code == signatureAlgorithm) {
               scheme = candidate;
               break;
            }
         }

         // A pair that is not listed, such as SHA1 with ECDSA, reaches this point and is rebuilt
         // from the enum entries when both codes match one.
         if (scheme == null) {
            Iterator hashes = HashAlgorithm.ENTRIES.iterator();
            HashAlgorithm hash = null;
            while (hashes.hasNext()) {
               HashAlgorithm candidate = (HashAlgorithm) hashes.next();
               if (candidate.code == hashAlgorithm) {
                  hash = candidate;
                  break;
               }
            }

            if (hash == null) {
               throw new UnknownSchemeException(TextUtil.concat(hashAlgorithm, "Unknown hash algorithm: "), null);
            }

            Iterator signs = SigAlgorithm.ENTRIES.iterator();
            SigAlgorithm sign = null;
            while (signs.hasNext()) {
               SigAlgorithm candidate = (SigAlgorithm) signs.next();
               if (candidate.code == signatureAlgorithm) {
                  sign = candidate;
                  break;
               }
            }

            // Unlike an unknown hash, an unknown signature code returns null instead of throwing,
            // so callers must check for null.
            if (sign == null) {
               return null;
            }

            return new SignatureScheme(hash, sign, null);
         }

         return scheme;
      } else {
         Errors.fail("Anonymous signature not allowed.");
         return null;
      }
   }
}
