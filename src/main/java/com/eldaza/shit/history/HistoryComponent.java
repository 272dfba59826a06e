/*
 * Declares the only entry point that injects HistoryFragment's fields.
 */
package com.eldaza.shit.history;

import dagger.Component;

@Component(dependencies = HistoryModule.class)
public interface HistoryComponent {

    void inject(HistoryFragment fragment);

}
