/*
 * Only stores the DataRepository passed to its constructor, in a public final field, and adds no
 * other state.
 */
package ru.cyleno.vagcockpit.presentation.services;

import androidx.lifecycle.ViewModel;

import data.DataRepository;

public final class AdditionalServicesViewModel extends ViewModel {

    public final DataRepository repository;

    public AdditionalServicesViewModel(DataRepository repository) {
        this.repository = repository;
    }
}
