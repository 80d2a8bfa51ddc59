/*
 * Stand-in for the PDF viewer library's page fit policy (see PDFView in stubs/): the policies that
 * the app names. The stand-in draws nothing, so the policy is only kept.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
