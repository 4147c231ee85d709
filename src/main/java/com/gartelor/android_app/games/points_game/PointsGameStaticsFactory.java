/*
 * Holds a fixed lookup table from a dart count, keys 1 through 8, to an ascending list of point
 * totals, built once when the class loads.
 */
package com.gartelor.android_app.games.points_game;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PointsGameStaticsFactory {
  public static final HashMap<Integer, List<Integer>> pointsByDarts;

  static {
    pointsByDarts = new HashMap<>();
    pointsByDarts.put(1, Arrays.asList(34, 40, 45, 48, 50, 51, 54, 57, 60));
    pointsByDarts.put(2, Arrays.asList(91, 94, 97, 100, 101, 104, 105, 107, 108, 110, 111, 114, 117, 120));
    pointsByDarts.put(3, Arrays.asList(151, 154, 157, 160, 161, 164, 165, 167, 168, 170, 171, 174, 177, 180));
    pointsByDarts.put(4, Arrays.asList(211, 214, 217, 220, 221, 224, 225, 227, 228, 230, 231, 234, 237, 240));
    pointsByDarts.put(5, Arrays.asList(271, 274, 277, 280, 281, 284, 285, 287, 288, 290, 291, 294, 297, 300));
    pointsByDarts.put(6, Arrays.asList(331, 334, 337, 340, 341, 344, 345, 347, 348, 350, 351, 354, 357, 360));
    pointsByDarts.put(7, Arrays.asList(391, 394, 397, 400, 401, 404, 405, 407, 408, 410, 411, 414, 417, 420));
    pointsByDarts.put(8, Arrays.asList(451, 461, 465, 467, 471, 477));
  }

  /**
   * Returns the shared map itself, so a caller's put, or set on one of its lists, changes it for
   * every other caller; a key outside 1 to 8 yields null.
   */
  public static HashMap<Integer, List<Integer>> getPointsFor9Darters() {
    return PointsGameStaticsFactory.pointsByDarts;
  }
}
