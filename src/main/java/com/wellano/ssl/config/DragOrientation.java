/*
 * Four drag directions: up, down, left and right.
 */
package com.wellano.ssl.config;

/**
 * 枚举:拖动方向
 */

public enum DragOrientation
{
	DragToUp, DragToBottom, DragToLeft, DragToRight
}
