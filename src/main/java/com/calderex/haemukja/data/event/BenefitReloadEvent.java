package com.calderex.haemukja.data.event;

/**
 * Asks the store and delivery screens to reload the user's benefits and order summary.
 */
public class BenefitReloadEvent {
}
