/*
 * Callback pair that signals when loading starts and when it stops.
 */
package com.info.service;

public interface serviceObserver {
public void startLoading();
public void stopLoading();
}
