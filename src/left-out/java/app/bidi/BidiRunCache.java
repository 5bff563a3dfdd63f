/*
 * Caches bidirectional run lists for up to 64 document lines and keeps their line keys in step
 * with edits. getBidiRuns first looks the line up under the object's lock. On a miss it computes
 * runs with java.text.Bidi outside the lock, then stores the result in slot 0. The constructor
 * registers this object as a content listener, so afterInsert and afterDelete move the keys of
 * lines below an edit and drop entries for lines the edit touched.
 */
package app.bidi;

import android.text.TextUtils;

import core.EditorResult;

import document.ContentListener;
import document.HeatmapMode;
import document.LogEntry;

import java.text.Bidi;

import util.BufferUtils;

public final class BidiRunCache implements ContentListener {
   public final EditorResult[] entries = new EditorResult[64];
   /**
    * When false, getBidiRuns skips the cache and returns a single run of level 0 that covers the
    * whole text.
    */
   public boolean enabled;

   public BidiRunCache(HeatmapMode content) {
      content.addListener(this);
   }

   public final BidiRunList getBidiRuns(int line, LogEntry text) {
      long fallback = BufferUtils.pack(0, 0);
      if (!this.enabled) {
         return new BidiRunList(new long[]{fallback}, text.length);
      }

      synchronized(this) {
         // The scan starts at slot 0, which holds the newest entry, so if a line was stored twice
         // the newer list is returned.
         for(int i = 0; i < this.entries.length; ++i) {
            EditorResult entry = this.entries[i];
            if (entry != null && entry.key == line) {
               return (BidiRunList)entry.value;
            }
         }
      }

      int length = text.length;
      BidiRunList list;
      // A line with no right-to-left characters skips Bidi and gets the same single-run list as
      // the disabled case.
      if (text.rtlCount > 0) {
         char[] chars = BufferUtils.obtainChars(length);
         TextUtils.getChars(text, 0, length, chars, 0);
         // -2 is Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT: the paragraph is left-to-right unless its
         // first strong character is right-to-left.
         Bidi bidi = new Bidi(chars, 0, null, 0, text.length, -2);
         int runCount = bidi.getRunCount();
         long[] runs = new long[runCount];

         for(int i = 0; i < runCount; ++i) {
            runs[i] = BufferUtils.pack(bidi.getRunStart(i), bidi.getRunLevel(i));
         }

         BufferUtils.recycleChars(chars);
         list = new BidiRunList(runs, length);
      } else {
         list = new BidiRunList(new long[]{fallback}, length);
      }

      // newest entry goes first; the oldest one drops off the end
      synchronized(this) {
         EditorResult[] entries = this.entries;
         System.arraycopy(entries, 0, entries, 1, entries.length - 1);
         EditorResult entry = new EditorResult(11, '\0');
         entry.value = list;
         entry.key = line;
         this.entries[0] = entry;
      }

      return list;
   }

   @Override
   public final synchronized void afterInsert(HeatmapMode content, int startLine, int startColumn, int endLine, int endColumn, CharSequence insertedContent) {
      int lineCount = endLine - startLine;

      for(int i = 0; i < this.entries.length; ++i) {
         EditorResult entry = this.entries[i];
         if (entry != null) {
            if (entry.key > startLine) {
               entry.key += lineCount;
            } else if (entry.key == startLine) {
               this.entries[i] = null;
            }
         }
      }
   }

   @Override
   public final synchronized void afterDelete(HeatmapMode content, int startLine, int startColumn, int endLine, int endColumn, StringBuilder deletedContent) {
      int lineCount = endLine - startLine;

      for(int i = 0; i < this.entries.length; ++i) {
         EditorResult entry = this.entries[i];
         if (entry != null && entry.key >= startLine) {
            if (entry.key > endLine) {
               entry.key -= lineCount;
            } else {
               this.entries[i] = null;
            }
         }
      }

   }

   @Override
   public final void beforeModify(HeatmapMode content) {
   }

   @Override
   public final void onAttached(HeatmapMode content) {
   }
}
