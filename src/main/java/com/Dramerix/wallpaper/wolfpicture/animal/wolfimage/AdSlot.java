/*
 * Parses one comma-separated line into six long limits and two strings. The line needs at least
 * eight fields, and the first six must parse as longs once spaces are removed; otherwise every
 * field falls back to zero or an empty string.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

public class AdSlot {

     long pushkar;
     long clickCap;
     long maryland;
     long himanshu;
     String paypal;
    String tammy;
    long mcafee;
     long impressionCap;
    /**
     * Accepts exactly what Long.parseLong accepts: an optional sign and digits within long range,
     * so "1.5", "" and "99999999999999999999" all return false.
     */
    public boolean isNumeric(String strNum) {
        try {
            long d = Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public AdSlot(String data) {

        String[] demo;

        // split drops trailing empty strings, so a line ending in "," can have fewer than eight
        // parts and take the fallback.
        demo = data.split(",");

        if (demo.length > 7) {
            // Fields 0-5 are checked as numbers, so parseLong below cannot throw.
            if (isNumeric(demo[0].replace(" ", "")) && isNumeric(demo[1].replace(" ", "")) && isNumeric(demo[2].replace(" ", "")) && isNumeric(demo[3].replace(" ", "")) && isNumeric(demo[4].replace(" ", "")) && isNumeric(demo[5].replace(" ", ""))) {
                impressionCap = Long.parseLong(demo[0].replace(" ", ""));
                pushkar = Long.parseLong(demo[1].replace(" ", ""));
                clickCap = Long.parseLong(demo[2].replace(" ", ""));
                maryland = Long.parseLong(demo[3].replace(" ", ""));
                himanshu = Long.parseLong(demo[4].replace(" ", ""));
                // Parsed input keeps himanshu at least 1 (for example "-3" becomes 1); only the
                // fallback branches leave it at 0.
                if (himanshu < 1) {
                    himanshu = 1;
                }
                mcafee = Long.parseLong(demo[5].replace(" ", ""));
                tammy = demo[6].replace(" ", "").toLowerCase();
                paypal = demo[7].replace(" ", "");
            } else {
                impressionCap = 0;
                pushkar = 0;
                clickCap = 0;
                maryland = 0;
                himanshu = 0;
               mcafee = 0;
                tammy = "";
                paypal = "";

            }
        } else {
            impressionCap = 0;
            pushkar = 0;
            clickCap = 0;
            maryland = 0;
            himanshu = 0;
            mcafee = 0;
            tammy = "";
            paypal = "";
        }

    }
}
