package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.ThrowDartActionFactory;

public interface CricketThrowDartActionFactory extends ThrowDartActionFactory {
}
