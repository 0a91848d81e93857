/*
 * Declares a back-press callback whose boolean result goes to its caller.
 */
package com.obrebex.interfaces;

public interface IOnBackHandler
{

	boolean onBackPressed();
}
