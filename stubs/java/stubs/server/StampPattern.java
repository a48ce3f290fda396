package stubs.server;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the platform's physical-stamp recognition: a stamp is a set of touch points, told
 * apart by the distances between its points, whatever its size, position and turn on the screen.
 */
final class StampPattern {

    private static final double TOLERANCE = 0.12;

    private StampPattern() {
    }

    /** True when the touched points have the shape of the stamp: same count, same relative distances. */
    static boolean matches(JsonArray touched, JsonArray stamp) {
        if (touched == null || stamp == null || touched.size() != stamp.size() || touched.size() < 3) {
            return false;
        }
        List<Double> a = distances(touched);
        List<Double> b = distances(stamp);
        for (int i = 0; i < a.size(); i++) {
            if (Math.abs(a.get(i) - b.get(i)) > TOLERANCE) return false;
        }
        return true;
    }

    /** Pairwise distances, sorted and divided by the longest. */
    private static List<Double> distances(JsonArray points) {
        List<Double> result = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            for (int j = i + 1; j < points.size(); j++) {
                JsonArray p = points.get(i).getAsJsonArray();
                JsonArray q = points.get(j).getAsJsonArray();
                result.add(Math.hypot(p.get(0).getAsDouble() - q.get(0).getAsDouble(), p.get(1).getAsDouble() - q.get(1).getAsDouble()));
            }
        }
        Collections.sort(result);
        double longest = result.get(result.size() - 1);
        for (int i = 0; i < result.size(); i++) result.set(i, longest == 0 ? 0 : result.get(i) / longest);
        return result;
    }
}
