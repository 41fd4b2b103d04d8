// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls; it draws no chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
