/*
 * Declares the one hook through which an EcuProtocolDefinitionFragment receives injected members.
 */
package ru.cyleno.vagcockpit.presentation.protocol;

public interface EcuProtocolDefinitionFragment_GeneratedInjector {
  void injectEcuProtocolDefinitionFragment(EcuProtocolDefinitionFragment ecuProtocolDefinitionFragment);
}
