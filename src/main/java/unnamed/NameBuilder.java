package unnamed;

import java.util.Vector;

/** Collects the Rdn entries of a distinguished name being parsed. */
public final class NameBuilder {
    public Vector entries;
    public NameStyle style;
}
