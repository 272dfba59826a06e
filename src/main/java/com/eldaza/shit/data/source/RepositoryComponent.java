/*
 * Dagger component declaring a graph from RepositoryModule and ApplicationModule; App builds it
 * once and uses getRepository to obtain the Repository, which is scoped to this component by
 * @Singleton.
 */
package com.eldaza.shit.data.source;

import com.eldaza.shit.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RepositoryModule.class, ApplicationModule.class})
public interface RepositoryComponent {

    Repository getRepository();

}
