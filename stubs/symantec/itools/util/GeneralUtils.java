/*
 * Stand-in for Symantec's Visual Cafe library class of this name, which no registry serves;
 * written from its callers in this project: only the member they call.
 */
package symantec.itools.util;

import java.util.Objects;

public class GeneralUtils {

    /** Equality that takes nulls: two nulls are equal, a null and an object are not. */
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
