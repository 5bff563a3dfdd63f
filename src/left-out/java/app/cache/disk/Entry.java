package app.cache.disk;

import java.io.File;

/**
 * Journal 内部记录
 *
 */
public final class Entry {

	/** 创建 Entry 的来源DiskLruCache */
	public final DiskLruCache cache;

	/** 每个 value 文件的长度 */
	public final long[] lengths;

	/** 用于读缓存的文件 */
	public final File[] cleanFiles;

	/** 用于写缓存的临时（脏）文件 */
	public final File[] dirtyFiles;

	/** 判断 key 是否可读 */
	public boolean readable;

	/** 记录对 key value 进行操作的 Editor2 */
	public Editor2 currentEditor;

	/** 缓存 key */
	public final String key;

	/**
	 * 构造方法
	 *
	 * @param diskLruCache 所属的缓存
	 * @param key          缓存 key
	 */
	public Entry(DiskLruCache diskLruCache, String key) {
		this.cache = diskLruCache;
		this.key = key;

		// 一个 value 占用一个 File，如果你想一个 key 对应多个value文件，就得创建 valueCount 个文件
		int valueCount = diskLruCache.valueCount;
		File directory = diskLruCache.directory;
		// All three arrays are indexed by value number, 0 to valueCount - 1.
		this.lengths = new long[valueCount];
		this.cleanFiles = new File[valueCount];
		this.dirtyFiles = new File[valueCount];

		// The names are repetitive so re-use the same builder to avoid allocations.
		StringBuilder fileBuilder = new StringBuilder(key).append('.');
		// Length just after "key.", restored each pass so names don't pile up: key "a" gives "a.0"
		// and "a.0.tmp", then "a.1" and "a.1.tmp".
		int truncateTo = fileBuilder.length();
		for (int i = 0; i < valueCount; i++) {
			fileBuilder.append(i);
			cleanFiles[i] = new File(directory, fileBuilder.toString());
			fileBuilder.append(".tmp");
			dirtyFiles[i] = new File(directory, fileBuilder.toString());
			fileBuilder.setLength(truncateTo);
		}
	}

	/** 所有长度拼接，每个长度前加一个空格，如 " 5 8 18" */
	public final String getLengths() {
		// With no values the result is empty.
		StringBuilder result = new StringBuilder();
		for (long size : lengths) {
			result.append(' ').append(size);
		}
		return result.toString();
	}
}
