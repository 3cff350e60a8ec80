/*
 * Holds a mutable list of Artist objects in a single data-class property.
 */
package com.bridetia.islamtarihi

data class arraylistdatamodel(var arraylist:ArrayList<Artist>)
