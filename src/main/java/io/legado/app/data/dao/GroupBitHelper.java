package io.legado.app.data.dao;

public abstract class GroupBitHelper {
    // Lowest single bit that is not yet set in the sum of all group ids
    public static long getFreeGroupBit(BookGroupDao dao) {
        // The sum works as a bit mask only while every group id is a distinct single bit. For
        // example, ids 1, 2 and 8 sum to 11 (binary 1011), so the loop returns 4.
        long usedBits = dao.getIdsSum();
        long testBit = 1L;
        while ((testBit & usedBits) != 0L) testBit <<= 1;
        return testBit;
    }

    // Negative ids and ids with at most one bit set count as valid
    public static boolean isValidGroupBit(BookGroupDao dao, long bit) {
        // Zero also passes, since 0 & -1 is 0. For example, 8 & 7 = 0 is valid, while 6 & 5 = 4 is
        // not.
        return bit < 0L || (bit & (bit - 1L)) == 0L;
    }

    public static long getFreeGroupBitDefault(BookGroupDao dao) {
        return getFreeGroupBit(dao);
    }

    public static boolean isValidGroupBitDefault(BookGroupDao dao, long bit) {
        return isValidGroupBit(dao, bit);
    }
}
