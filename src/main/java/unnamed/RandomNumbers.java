package unnamed;

import java.util.Random;

/** The random number source shared by the process. */
public final class RandomNumbers {
    public static final Random shared = new Random();
}
