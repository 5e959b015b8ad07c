/*
 * Declares one method through which the Hilt component injects a LogFilesFragment.
 */
package ru.cyleno.vagcockpit.presentation.log.list;

public interface LogFilesFragment_GeneratedInjector {
  void injectLogFilesFragment(LogFilesFragment logFilesFragment);
}
