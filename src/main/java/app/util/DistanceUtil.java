/*
 * Computes the great-circle distance in metres between two latitude and longitude points with the
 * haversine formula and an earth radius of 6378137 m.
 */
package app.util;

public class DistanceUtil {

    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);

        // 结果保留四位小数
        return Math.round(2.0D * Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2.0D), 2.0D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((toRadians(lng1) - toRadians(lng2)) / 2.0D), 2.0D))) * 6378137.0D * 10000.0D) / 10000.0D;
    }

    public static double parseDistance(String lat1, String lng1, String lat2, String lng2) {
        try {
            return DistanceUtil.haversineDistance(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2));
        } catch (Exception e) {
            // A null or unparsable coordinate gives -1, which a real distance, never negative,
            // cannot give.
            return -1;
        }
    }

    public static double toRadians(double degrees) {
        return degrees * 3.141592653589793D / 180.0D;
    }
}
