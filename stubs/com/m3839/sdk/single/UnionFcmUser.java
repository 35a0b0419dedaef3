/*
 * A plain stand-in for the anti-addiction SDK, written for this project: there is no server behind
 * it, so every init answers onFailed with a code and message.
 */
package com.m3839.sdk.single;

/**
 * The player an anti-addiction check succeeded for; the stand-in never makes one.
 */
public final class UnionFcmUser {
}
