// Stand-in for the ad SDK's IOutApp marker (com.qq.e.base): the SDK's mark on an activity that shows outside the
// app. No member is called.
package com.qq.e.base

interface IOutApp
