/*
 * Exposes the app's custom permission name as a Java string constant.
 */
package in.dalrizo.rightclick;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="in.dalrizo.rightclick.permission.C2D_MESSAGE";
    }
}
