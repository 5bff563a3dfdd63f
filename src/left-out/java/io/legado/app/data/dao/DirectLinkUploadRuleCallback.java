/*
 * Binds a DirectLinkUploadRuleDao_Impl to a single rule and exposes the pair as a function of an
 * SQLiteConnection. caseIndex chooses between the DAO's two static entry points when the function
 * runs.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.DirectLinkUploadRule;
import kotlin.jvm.functions.Function1;

public final class DirectLinkUploadRuleCallback implements Function1 {
  /**
   * 0 calls runWithRule. Any other number calls executeWithRule.
   */
  public final int caseIndex;

  public final DirectLinkUploadRuleDao_Impl dao;

  public final DirectLinkUploadRule rule;

  public DirectLinkUploadRuleCallback(final DirectLinkUploadRuleDao_Impl dao,
      final DirectLinkUploadRule rule, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.rule = rule;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0: {
      // The cast throws ClassCastException if the caller passes something other than an
      // SQLiteConnection.
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return DirectLinkUploadRuleDao_Impl.runWithRule(this.dao, this.rule, _applied);
      }
      default: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return DirectLinkUploadRuleDao_Impl.executeWithRule(this.dao, this.rule, _applied);
      }
    }
  }
}
