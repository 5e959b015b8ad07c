/*
 * Keeps a DataRepository and a mutable value flow whose first value is RuntimeLogsState(0).
 */
package ru.cyleno.vagcockpit.presentation.log.runtime;

import androidx.lifecycle.ViewModel;

import state.RuntimeLogsState;

import data.DataRepository;

import tasks.LogCollectionJob;

import flow.MutableValueFlow;
import flow.ValueFlows;

public final class RuntimeLogsViewModel extends ViewModel {

    public final DataRepository repository;
    public final MutableValueFlow state;

    /**
     * The constructor leaves this null, so a job must be assigned before use.
     */
    public LogCollectionJob logReader;

    public RuntimeLogsViewModel(DataRepository repository) {
        this.repository = repository;

        state = ValueFlows.of(new RuntimeLogsState(0));
    }
}
