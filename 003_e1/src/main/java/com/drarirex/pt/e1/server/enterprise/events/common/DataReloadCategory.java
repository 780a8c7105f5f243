/*
 * AdminServiceBean parses these by exact, case-sensitive name, so renaming a constant changes
 * which input is accepted.
 */
package com.drarirex.pt.e1.server.enterprise.events.common;

/**
 * The cached data that a reload can refresh: the subscribers with their subscriptions, and the
 * event definitions with their templates and schemas.
 */
public enum DataReloadCategory
{
	SUBSCRIBERS, EVENTS
}
