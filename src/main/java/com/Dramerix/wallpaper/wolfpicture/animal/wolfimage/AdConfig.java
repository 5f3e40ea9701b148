/*
 * Holds ad settings as plain public fields so Gson can fill them from the JSON stored under
 * "attendant" in the "ilavarasanteas" preferences; hilton reads shells11, shells12 and shells13
 * from it and passes them to the Ads calls.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

public class AdConfig {
    public String shells11;
    public String shells12;
    public String shells13;
    public String shells14;
    public String shells15;
    public String shells16;
    public String shells21;
    public String shells22;
    public String shells23;
    public String shells24;
    public String shells25;
    public String shells26;
    public String shells31;
    public String shells32;
    public String shells33;
    public String shells34;
    public String shells35;
    public String shells36;
    public long falgu;
    public long select;
    public long neighbors;
   public String marina;
    public String  fiona;
    public String mirza;
    public String fats;
    public long filing;
    public long wheat;
}
