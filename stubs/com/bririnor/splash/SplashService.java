package com.bririnor.splash;

/**
 * Stand-in for the splash ad SDK's service (an ad service, not rebuilt), which the ad module
 * registers with the app's service registry; it holds nothing of its own.
 */
public class SplashService {
}
