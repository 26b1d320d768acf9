package mockad;

import android.view.View;

import admodel.AdInfo;

/**
 * Stand-in for the in-house ad SDK's placeholder entry for an ADX price (an ad service, not
 * rebuilt): an ad with no network ad behind it.
 */
public class MockAdData extends AdInfo<Object, View, Object> {
}
