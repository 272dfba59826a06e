/*
 * Dagger component that exposes a BarChartController built from RecordModule.
 */
package com.eldaza.shit.record;

import dagger.Component;

@Component(modules = RecordModule.class)
public interface RecordComponent {
    BarChartController getBarChartController();
}
