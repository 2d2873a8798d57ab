package com.lantetec.vademecum;

/**
 * Empty generated holder class with no members.
 */
public final class Snellen$$ExternalSyntheticBackport0 {
}
