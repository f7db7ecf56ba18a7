/*
 * Sets a HistoryFragment's repository and eventBus fields by direct assignment. injectMembers
 * pulls one value from each Provider per call, repository first, and passes it to the static
 * injectors. Callers that already hold the values can call those static injectors directly and
 * skip the Providers, as DaggerHistoryComponent does.
 */
package com.fenritec.screens.home.history;

import com.fenritec.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<HistoryRepository> repositoryProvider;

    private final Provider<EventBus> eventBusProvider;

    public HistoryFragment_MembersInjector(
            Provider<HistoryRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<HistoryFragment> create(
            Provider<HistoryRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
        return new HistoryFragment_MembersInjector(repositoryProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        injectRepository(instance, repositoryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    @InjectedFieldSignature("com.fenritec.screens.home.history.HistoryFragment.repository")
    public static void injectRepository(HistoryFragment instance, HistoryRepository repository) {
        instance.repository = repository;
    }

    @InjectedFieldSignature("com.fenritec.screens.home.history.HistoryFragment.eventBus")
    public static void injectEventBus(HistoryFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
