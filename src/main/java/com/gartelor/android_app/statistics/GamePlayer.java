/*
 * Contract for a player: an id and persistence via HasId and Saveable, an editable name and icon
 * name, an AI flag and four standard deviations.
 */
package com.gartelor.android_app.statistics;

public interface GamePlayer extends HasId, Saveable {
    String getIconName();

    void setIconName(String iconName);

    String getName();

    void setName(String name);

    boolean isAI();

    double getStdDevInner();

    double getStdDevOuter();

    double getStdDevDouble();

    double getStdDevTriple();
}
