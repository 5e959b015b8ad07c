package ru.cyleno.vagcockpit;

/**
 * Implemented by the singleton component so that VagMCApplication receives its injected fields.
 */
public interface VagMCApplication_GeneratedInjector {
  void injectVagMCApplication(VagMCApplication vagMCApplication);
}
