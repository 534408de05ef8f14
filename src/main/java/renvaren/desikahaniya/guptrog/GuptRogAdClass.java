/*
 * Holds five ad flags, all false by default, that SplashActivity reads from the Firebase node
 * GuptRogAdClass into MyApp.adClass.
 */
package renvaren.desikahaniya.guptrog;

public class GuptRogAdClass {

    public boolean isFirst = false;
    public boolean isSecond = false;
    public boolean isThird = false;
    public boolean isFourth = false;
    public boolean isGoogle = false;

    /**
     * Firebase's snapshot getValue needs this public no-argument constructor to rebuild the
     * object.
     */
    public GuptRogAdClass() {

    }

    public GuptRogAdClass(boolean isFirst, boolean isSecond, boolean isThird, boolean isFourth, boolean isGoogle) {
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
        this.isFourth = isFourth;
        this.isGoogle = isGoogle;
    }

    @Override
    public String toString() {
        return "1: " + isFirst + " " + "2: " + isSecond + " " + "3: " + isThird + " " + "4: " + isFourth;
    }

}
