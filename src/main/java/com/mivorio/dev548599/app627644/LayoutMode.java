/*
 * A single-value enum; NONE is the only mode a page can pass.
 */
package com.mivorio.dev548599.app627644;

// How a page lays out app-wide content around its own.
public enum LayoutMode
{
  NONE
}
