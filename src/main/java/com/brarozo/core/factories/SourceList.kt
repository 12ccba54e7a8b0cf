/*
 * Pairs a source-list name with an integer position.
 */
package com.brarozo.core.factories

class SourceList(val source: SourceListName, val position: Int)
