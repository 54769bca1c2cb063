package com.vd.util;

/**
 * Created once in Utils; nothing is cached in it yet.
 */
public class MemoryCache {
}
