/*
 * Holds two values with value-based equality, hashing and text form.
 */
package unnamed;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        // Formats as "(first, second)", e.g. "(1, a)".
        return "(" + this.first + ", " + this.second + ')';
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(first) + hash(second), a null part counting 0: parts hashing to 1
        // and 2 give 33, and (null, null) gives 0.
        Object obj = this.first;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return KotlinChecks.areEqual(this.first, pair.first) && KotlinChecks.areEqual(this.second, pair.second);
    }
}
