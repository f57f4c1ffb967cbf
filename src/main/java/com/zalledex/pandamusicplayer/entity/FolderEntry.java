/*
 * Declares FolderEntry as an empty class with no fields or methods.
 */
package com.zalledex.pandamusicplayer.entity;

public class FolderEntry {
}
