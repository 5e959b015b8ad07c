/*
 * Declares the one hook through which a SortPagesFragment receives injected members.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort;

public interface SortPagesFragment_GeneratedInjector {
  void injectSortPagesFragment(SortPagesFragment sortPagesFragment);
}
