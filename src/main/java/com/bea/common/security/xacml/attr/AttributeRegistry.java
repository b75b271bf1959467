package com.bea.common.security.xacml.attr;

/**
 * Registry of the attribute types policies may use. The policies kept here only compare string
 * values, which need no registered types, so the registry is handed to the stores as they expect
 * and holds nothing.
 */
public class AttributeRegistry {
}
