/*
 * Abstract base for a package fragment node that belongs to a module and has no source. Its name
 * is the last segment of the qualified name, or the root name for the root package, and any
 * visitor is sent to visitPackageFragment.
 */
package app.reader.model

import app.binding2.AnnotationSet
import naming.QualifiedName
import naming.RawQualifiedName
import descriptors.ModuleNode
import descriptors.PackageFragmentNode
import descriptors.DescriptorVisitor
import descriptors.SourceElementInfo

abstract class AbstractPackageFragment(
    module: ModuleNode,
    val fqName: QualifiedName,
) : LogCountContinuation(module, AnnotationSet.EMPTY, fqName.raw.let { if (it.isRoot()) RawQualifiedName.ROOT_NAME else it.shortName() }, SourceElementInfo.NO_SOURCE), PackageFragmentNode {
    // Built once, at construction, from the qualified name and the module's own string form.
    val description: String = "package $fqName of $module"

    final override fun getContainingModule(): ModuleNode {
        // A ClassCastException is thrown if the superclass holds a containing node that is not a
        // ModuleNode.
        return super.getContainingModule() as ModuleNode
    }

    final override fun <R, D> accept(
        visitor: DescriptorVisitor<R, D>,
        data: D?
    ): R = visitor.visitPackageFragment(this, data)

    override fun getSource(): SourceElementInfo = SourceElementInfo.NO_SOURCE

    override fun toString(): String = description
}
