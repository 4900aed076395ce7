/*
 * Marker type for the views that presenters attach to; it declares no methods.
 */
package com.sellalin.user.base;

public interface BaseView<T> {
}
