/*
 * Names two recipe list kinds, RECIPE and SCRAP, carrying no data.
 */
package com.calderex.haemukja.ui.user;

public enum RecipeType {
	RECIPE,
	SCRAP
}
