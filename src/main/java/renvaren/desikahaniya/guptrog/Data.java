/*
 * Holds one title string, set at construction.
 */
package renvaren.desikahaniya.guptrog;

public class Data {

    public String title;

    public Data(String title) {
        this.title = title;
    }
}
