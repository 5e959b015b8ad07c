/*
 * Declares one method through which the Hilt component injects a SendFileFragment.
 */
package ru.cyleno.vagcockpit.presentation.log.send;

public interface SendFileFragment_GeneratedInjector {
  void injectSendFileFragment(SendFileFragment sendFileFragment);
}
