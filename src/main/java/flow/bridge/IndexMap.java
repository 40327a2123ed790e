/*
 * Fills a static table, sized by the value list, with numbers at fixed indexes; unset slots stay
 * 0.
 */
package flow.bridge;

import enums.EnumValues;

public abstract class IndexMap {
public static final int[] indexMap;
// 将各下标映射到 1..8 的编号。
static {
    indexMap = new int[EnumValues.values(8).length];
    indexMap[0]=1;
    indexMap[1]=2;
    indexMap[6]=3;
    indexMap[2]=4;
    indexMap[3]=5;
    indexMap[4]=6;
    indexMap[5]=7;
    indexMap[7]=8;
}}
