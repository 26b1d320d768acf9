package com.appara.feed.model;

/**
 * Stand-in for the feed SDK's attach item of a feed ad (an ad service, not rebuilt): the action
 * bar under an ad; the app reads nothing of it.
 */
public class AttachItem {
}
